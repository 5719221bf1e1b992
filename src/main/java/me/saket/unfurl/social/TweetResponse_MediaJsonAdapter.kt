/*
 * Converts one media item of a tweet response to and from TweetResponse.Media. Only type is
 * required; url, preview_image_url and variants may be missing or null. fromJson stores each
 * matched value in a local and skips unknown keys, then checks type after endObject. toJson writes
 * all four keys in the same order as options.
 */
package me.saket.unfurl.social

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class TweetResponse_MediaJsonAdapter(moshi: Moshi) :
    JsonAdapter<TweetResponse.Media>() {
  /**
   * Indexes 0 to 3 here drive the when branches in fromJson, so adding or reordering a key means
   * changing both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "url", "preview_image_url",
      "variants")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  /**
   * Shared by url and preview_image_url; unlike stringAdapter, a null result is stored, not
   * rejected.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "url")

  private val nullableListOfMediaVariantsAdapter: JsonAdapter<List<TweetResponse.MediaVariants>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      TweetResponse.MediaVariants::class.java), emptySet(), "variants")

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("TweetResponse.Media").append(')') }

  override fun fromJson(reader: JsonReader): TweetResponse.Media {
    var type: String? = null
    var url: String? = null
    var preview_image_url: String? = null
    var variants: List<TweetResponse.MediaVariants>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        1 -> url = nullableStringAdapter.fromJson(reader)
        2 -> preview_image_url = nullableStringAdapter.fromJson(reader)
        3 -> variants = nullableListOfMediaVariantsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"type":"photo","url":"u"} the result has type photo, url u, and null preview_image_url
    // and variants; without type it throws missingProperty.
    return TweetResponse.Media(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        url = url,
        preview_image_url = preview_image_url,
        variants = variants
    )
  }

  override fun toJson(writer: JsonWriter, value_: TweetResponse.Media?) {
    // Only the Media value itself must be non-null; its nullable fields go to their nullable
    // adapters as they are.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.name("preview_image_url")
    nullableStringAdapter.toJson(writer, value_.preview_image_url)
    writer.name("variants")
    nullableListOfMediaVariantsAdapter.toJson(writer, value_.variants)
    writer.endObject()
  }
}
