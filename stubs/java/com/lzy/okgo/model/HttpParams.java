// Stand-in for OkGo 3.x (com.lzy.okgo.model): the parameters of a request, text values and files
// by key. put() of a text value replaces what the key held; put() of a file and putUrlParams() add
// under the key. Null values are left out.
package com.lzy.okgo.model;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class HttpParams {

    public final LinkedHashMap<String, List<String>> urlParamsMap = new LinkedHashMap<>();
    public final LinkedHashMap<String, List<File>> fileParamsMap = new LinkedHashMap<>();

    public HttpParams() {
    }

    public void put(String key, String value) {
        if (key != null && value != null) {
            List<String> values = new ArrayList<>();
            values.add(value);
            urlParamsMap.put(key, values);
        }
    }

    public void put(String key, int value) {
        put(key, String.valueOf(value));
    }

    public void put(String key, long value) {
        put(key, String.valueOf(value));
    }

    public void put(String key, double value) {
        put(key, String.valueOf(value));
    }

    public void put(String key, boolean value) {
        put(key, String.valueOf(value));
    }

    public void put(String key, File file) {
        if (key != null && file != null) {
            List<File> files = fileParamsMap.get(key);
            if (files == null) {
                files = new ArrayList<>();
                fileParamsMap.put(key, files);
            }
            files.add(file);
        }
    }

    public void putUrlParams(String key, List<String> values) {
        if (key != null && values != null) {
            List<String> list = urlParamsMap.get(key);
            if (list == null) {
                list = new ArrayList<>();
                urlParamsMap.put(key, list);
            }
            for (String value : values) {
                if (value != null) {
                    list.add(value);
                }
            }
        }
    }
}
