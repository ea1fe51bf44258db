/*
 * Android activity that hosts the Capacitor bridge, keeping BridgeActivity's behavior unchanged.
 */
package com.fensaza.app.n12;

import com.getcapacitor.BridgeActivity;

/**
 * The empty body means all lifecycle handling is inherited.
 */
public class MainActivity extends BridgeActivity {}
