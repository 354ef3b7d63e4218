package com.solritia.sixpack;

import android.content.Context;
import android.content.SharedPreferences;

//Хранение данных между запусками: открытые шестипаки и флаг подсказки
public class DataKeeper {
    private SharedPreferences preferences;

    public DataKeeper(Context context) {
        preferences = context.getSharedPreferences("SixPack", Context.MODE_PRIVATE);
    }

    public void saveText(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    // A key that was never saved gives "".
    public String loadText(String key) {
        return preferences.getString(key, "");
    }
}
