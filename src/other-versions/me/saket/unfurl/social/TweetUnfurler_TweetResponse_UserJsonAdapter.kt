/*
 * Converts a JSON object with required string keys "profile_image_url" and "name" to
 * TweetUnfurler.TweetResponse.User and back. Reading accepts the keys in any order and skips
 * others, while writing emits profile_image_url first, then name. One String adapter serves both
 * fields.
 */
package me.saket.unfurl.social

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class TweetUnfurler_TweetResponse_UserJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TweetUnfurler.TweetResponse.User>() {
  /**
   * selectName yields 0 for profile_image_url and 1 for name, matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("profile_image_url", "name")

  /**
   * Neither field carries qualifier annotations, so this one String adapter is shared by both
   * fields despite the name passed here.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "profile_image_url")

  public override fun toString(): String =
      buildString(54) {
      append("GeneratedJsonAdapter(").append("TweetUnfurler.TweetResponse.User").append(')') }

  public override fun fromJson(reader: JsonReader): TweetUnfurler.TweetResponse.User {
    var profile_image_url: String? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null value for either key fails at once with that key named. For example,
        // {"name":null} fails on name before any check for the missing profile_image_url.
        0 -> profile_image_url = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("profile_image_url", "profile_image_url", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The image URL check runs before the name check, so an object lacking both keys reports
    // profile_image_url.
    return TweetUnfurler.TweetResponse.User(
        profile_image_url = profile_image_url ?: throw Util.missingProperty("profile_image_url",
            "profile_image_url", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, `value_`: TweetUnfurler.TweetResponse.User?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("profile_image_url")
    stringAdapter.toJson(writer, value_.profile_image_url)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}
