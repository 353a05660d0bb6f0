/*
 * Builds a Gson instance that reads Date fields from strings in one fixed US-English UTC format
 * and leaves all other types to Gson's defaults.
 */
package com.allador.android.data.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class ResponseParser<T> {
  private static Gson gson;

  public static Gson createGson() {
    GsonBuilder gsonBuilder = new GsonBuilder();
    gsonBuilder.registerTypeAdapter(Date.class, new DateDeserializer());
    return gsonBuilder.create();
  }

  private static class DateDeserializer implements JsonDeserializer<Date> {
    private static final String TAG = "DateDeserializer";

    @Override
    public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
      String dateToParse = json.getAsString();
      // A new formatter is made on each call because SimpleDateFormat is not thread-safe. The
      // pattern expects an abbreviated month, day, year, then 12-hour time with an AM/PM marker.
      SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd, yyyy hh:mm:ss aaa", Locale.US);
      dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
      try {
        return dateFormat.parse(dateToParse);
      } catch (ParseException e) {
        // A string that doesn't match the pattern becomes a JsonParseException, which stops the
        // whole parse.
        throw new JsonParseException("Unparseable date: \"" + dateToParse);
      }
    }
  }
}
