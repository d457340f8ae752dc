// Stand-in for the Facebook SDK's HttpMethod (facebook-core 4.42).
package com.facebook;

public enum HttpMethod {
    GET, POST, DELETE
}
