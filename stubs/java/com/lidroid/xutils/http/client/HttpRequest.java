// Stand-in for xUtils 2 (com.lidroid.xutils) HttpRequest, which no registry serves: only the
// nested HttpMethod enum that HttpUtils.send takes.
package com.lidroid.xutils.http.client;

public class HttpRequest {

    public enum HttpMethod {
        GET, POST
    }
}
