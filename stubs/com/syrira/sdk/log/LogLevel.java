// Stand-in for the tracking SDK's log levels: only those the plug-in names.
package com.syrira.sdk.log;

public enum LogLevel {
    DEBUG,
    VERBOSE
}
