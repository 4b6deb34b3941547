// Stand-in for the Baidu OCR Android SDK (com.baidu.ocr): an ID card recognition result (never produced
// here, since the service can't be reached).
package com.baidu.ocr.sdk.model;

public class IDCardResult {
}
