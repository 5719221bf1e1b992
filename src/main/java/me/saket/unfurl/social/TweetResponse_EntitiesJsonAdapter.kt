/*
 * Reads and writes the entities object of a tweet, whose one known key is urls, a list of
 * TweetResponse.TweetUrl. fromJson skips every other key and checks for urls after the object is
 * closed; toJson writes it back as a single urls key.
 */
package me.saket.unfurl.social

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class TweetResponse_EntitiesJsonAdapter(moshi: Moshi) :
    JsonAdapter<TweetResponse.Entities>() {
  private val options: JsonReader.Options = JsonReader.Options.of("urls")

  private val listOfTweetUrlAdapter: JsonAdapter<List<TweetResponse.TweetUrl>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TweetResponse.TweetUrl::class.java),
      emptySet(), "urls")

  /**
   * 44 is the exact length of GeneratedJsonAdapter(TweetResponse.Entities).
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("TweetResponse.Entities").append(')') }

  override fun fromJson(reader: JsonReader): TweetResponse.Entities {
    var urls: List<TweetResponse.TweetUrl>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // urls must be present and not null; an empty JSON array becomes an empty list.
        0 -> urls = listOfTweetUrlAdapter.fromJson(reader) ?: throw Util.unexpectedNull("urls",
            "urls", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // The reader must leave the object before Entities is built, so a missing urls key throws only
    // once the whole object has been read.
    reader.endObject()
    return TweetResponse.Entities(
        urls = urls ?: throw Util.missingProperty("urls", "urls", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: TweetResponse.Entities?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("urls")
    listOfTweetUrlAdapter.toJson(writer, value_.urls)
    writer.endObject()
  }
}
