/*
 * Converts JSON objects with the keys bit_rate, content_type and url to and from MediaVariants
 * values. The constructor asks the given Moshi once for a nullable Long adapter and a String
 * adapter, and fromJson and toJson reuse them for every object. fromJson keeps each value in a
 * local variable while it walks the object and builds MediaVariants only after endObject, so the
 * keys may arrive in any order.
 */
package me.saket.unfurl.social

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import me.saket.unfurl.social.TweetResponse.MediaVariants

class TweetResponse_MediaVariantsJsonAdapter(moshi: Moshi): JsonAdapter<MediaVariants>() {
  
  /**
   * selectName returns a key's position in this list, so the branches 0, 1 and 2 in fromJson must
   * follow this order.
   */
  private val options: JsonReader.Options = 
      JsonReader.Options.of("bit_rate", "content_type", "url")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "bit_rate")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "content_type")

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("TweetResponse.MediaVariants").append(')') }

  override fun fromJson(reader: JsonReader): MediaVariants {
    var bit_rate: Long? = null
    var content_type: String? = null
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // bit_rate may be JSON null or may be missing, and in both cases it stays null.
        0 -> bit_rate = nullableLongAdapter.fromJson(reader)
        1 -> content_type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "content_type", "content_type", reader)
        2 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // content_type and url must have appeared, so a missing key throws here, while an explicit
    // null has already thrown inside the loop.
    return MediaVariants(
        bit_rate = bit_rate,
        content_type = content_type ?: throw Util.missingProperty("content_type",
            "content_type", reader),
        url = url ?: throw Util.missingProperty("url", "url", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: MediaVariants?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bit_rate")
    nullableLongAdapter.toJson(writer, value_.bit_rate)
    writer.name("content_type")
    stringAdapter.toJson(writer, value_.content_type)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }
}
