// Stand-in for the Baidu OCR Android SDK (com.baidu.ocr): an OCR failure.
package com.baidu.ocr.sdk.exception;

public class OCRError extends RuntimeException {

    public OCRError(String message) {
        super(message);
    }
}
