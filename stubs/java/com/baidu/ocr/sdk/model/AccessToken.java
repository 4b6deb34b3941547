// Stand-in for the Baidu OCR Android SDK (com.baidu.ocr): the service's access token.
package com.baidu.ocr.sdk.model;

public class AccessToken {
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }
}
