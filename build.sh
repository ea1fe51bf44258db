#!/usr/bin/env bash
# Fetches, links, compiles and tests the app
set -e
cd "$(dirname "$0")"
S=$PWD/src B=$PWD/build C=package/capacitor/src/main
mkdir -p $B/{gen,x,c/com/android/tools} && cd $B
[ -d package ] || tar xzf $(npm pack -s @capacitor/android@6.2.1)
d() { for a in androidx.appcompat:appcompat:1.7.0 androidx.coordinatorlayout:coordinatorlayout:1.2.0 androidx.webkit:webkit:1.12.1 org.apache.cordova:framework:10.1.1 junit:junit:4.13.2 org.robolectric:robolectric:4.18.1 org.robolectric:android-all:14-robolectric-10818077; do
IFS=: read o n r <<<$a; echo "<dependency org=\"$o\" name=\"$n\" rev=\"$r\"/>"; done; }
echo "<ivy-module version=\"2.0\"><info organisation=\"n12\" module=\"app\"/><dependencies defaultconfmapping=\"*->default\">$(d)</dependencies></ivy-module>" >ivy.xml
java -jar /usr/share/java/ivy.jar -ivy ivy.xml -retrieve 'lib/[artifact]-[revision].[ext]'
for a in lib/*.aar; do x=x/$(basename $a .aar); unzip -qo $a -d $x; done
sed -i 's/<id /<item type="id" /' x/*/res/values/values.xml
P=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' x/*/AndroidManifest.xml | paste -sd:)
aapt package -f -m -J gen --auto-add-overlay -M $S/main/AndroidManifest.xml -S $S/main/res -S $C/res $(ls -d x/*/res | sed 's/^/-S /') -I lib/android-all*.jar -A $S/main/assets -A $C/assets -F app.apk --custom-package com.getcapacitor.android --extra-packages $P
echo android_resource_apk=$B/app.apk >c/com/android/tools/test_config.properties
J=$(ls lib/*.jar x/*/classes.jar | paste -sd:)
javac -d c -cp $J $(find $S gen $C/java -name '*.java')
java -cp c:$J org.junit.runner.JUnitCore com.fensaza.app.n12.MainActivityTest
