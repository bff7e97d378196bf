/*
 * Declares an empty class with no fields, constructors or behavior of its own.
 */
package com.pridarix.lib.network.http;

public class OkHttpDns {
}
