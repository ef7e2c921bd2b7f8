package com.example.administrator.dmtest.adapter;

/**
 * Named by HomeProjectV2Fragment as a field type only; it is never made.
 */
public class HomeProjectV2Adapter {
}
