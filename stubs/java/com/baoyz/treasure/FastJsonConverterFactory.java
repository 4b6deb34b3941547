// Stand-in for Treasure (com.baoyz.treasure): the converter factory Treasure uses unless another
// is set; it stores objects as fastjson JSON strings and reads them back.
package com.baoyz.treasure;

import com.alibaba.fastjson.JSON;

public class FastJsonConverterFactory implements Converter.Factory {

    @Override
    public Converter toType(final Class type) {
        return new Converter<String, Object>() {
            @Override
            public Object convert(String value) {
                return value == null ? null : JSON.parseObject(value, type);
            }
        };
    }

    @Override
    public Converter fromType(Class type) {
        return new Converter<Object, String>() {
            @Override
            public String convert(Object value) {
                return value == null ? null : JSON.toJSONString(value);
            }
        };
    }
}
