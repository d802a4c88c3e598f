/*
 * Process-wide StatCollector; it must be assigned before its first read.
 */
package com.sendbird.android

object StatCollectorHolder {
    lateinit var statCollector: StatCollector
}
