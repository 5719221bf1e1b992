/*
 * Converts a JSON object with a required string "text" to a TweetUnfurler.TweetResponse.Data and
 * back. The value goes through Moshi's String adapter, and any other keys are ignored when
 * reading.
 */
package me.saket.unfurl.social

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class TweetUnfurler_TweetResponse_DataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TweetUnfurler.TweetResponse.Data>() {
  private val options: JsonReader.Options = JsonReader.Options.of("text")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "text")

  public override fun toString(): String =
      buildString(54) {
      append("GeneratedJsonAdapter(").append("TweetUnfurler.TweetResponse.Data").append(')') }

  public override fun fromJson(reader: JsonReader): TweetUnfurler.TweetResponse.Data {
    var text: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Option index 0 is "text". A null value fails immediately, while a later duplicate
        // replaces the earlier one.
        0 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TweetUnfurler.TweetResponse.Data(
        text = text ?: throw Util.missingProperty("text", "text", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, `value_`: TweetUnfurler.TweetResponse.Data?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.endObject()
  }
}
