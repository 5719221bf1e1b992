/*
 * Reads and writes TweetUrl values as JSON objects with two string keys, url and expanded_url,
 * which must both be present and non-null. One String adapter from the supplied Moshi serves both
 * fields. fromJson holds each value in a local until the object closes and then builds TweetUrl,
 * so key order does not matter and a repeated key keeps its last value.
 */
package me.saket.unfurl.social

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import me.saket.unfurl.social.TweetResponse.TweetUrl

class TweetResponse_TweetUrlJsonAdapter(moshi: Moshi): JsonAdapter<TweetUrl>() {
  
  private val options: JsonReader.Options = JsonReader.Options.of("url", "expanded_url")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "url")

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("TweetResponse.TweetUrl").append(')') }

  override fun fromJson(reader: JsonReader): TweetUrl {
    var url: String? = null
    var expanded_url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for url and 1 for expanded_url. Any other key gives -1, and both its
      // name and its value are skipped so the reader stays in step.
      when (reader.selectName(options)) {
        0 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url",
            reader)
        1 -> expanded_url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "expanded_url", "expanded_url", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TweetUrl(
        url = url ?: throw Util.missingProperty("url", "url", reader),
        expanded_url = expanded_url ?: throw Util.missingProperty("expanded_url", "expanded_url",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: TweetUrl?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("expanded_url")
    stringAdapter.toJson(writer, value_.expanded_url)
    writer.endObject()
  }
}
