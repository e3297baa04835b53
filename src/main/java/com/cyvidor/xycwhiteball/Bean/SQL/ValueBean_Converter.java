/*
 * Lets greenDAO store a ValueBean field as one JSON text column, with Gson serializing on write
 * and parsing on read; a null value stays null in both directions, so an empty column reads back
 * as a null ValueBean.
 */
package com.cyvidor.xycwhiteball.Bean.SQL;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.greendao.converter.PropertyConverter;

public class ValueBean_Converter implements PropertyConverter<ValueBean, String> {

    @Override
    public ValueBean convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        }
        Gson gson = new Gson();
        TypeToken<ValueBean> token = new TypeToken<ValueBean>() {
        };
        ValueBean valueBean = gson.fromJson(databaseValue, token.getType());
        return valueBean;
    }

    @Override
    public String convertToDatabaseValue(ValueBean entityProperty) {
        if (entityProperty == null) {
            return null;
        } else {
            Gson gson = new Gson();
            String json = gson.toJson(entityProperty);
            return json;
        }
    }
}
