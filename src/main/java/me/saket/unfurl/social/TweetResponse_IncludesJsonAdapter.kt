/*
 * Maps the includes part of a tweet response, with a required users list and an optional media
 * list, to and from TweetResponse.Includes. fromJson fills both locals from matching keys, skips
 * the rest, and builds the result after endObject. toJson writes users and then media.
 */
package me.saket.unfurl.social

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class TweetResponse_IncludesJsonAdapter(moshi: Moshi) :
    JsonAdapter<TweetResponse.Includes>() {
  private val options: JsonReader.Options = JsonReader.Options.of("users", "media")

  private val listOfUserAdapter: JsonAdapter<List<TweetResponse.User>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TweetResponse.User::class.java),
      emptySet(), "users")

  /**
   * Nullable because media may be missing or null in the JSON; users uses a non-null list adapter
   * and gets no such allowance.
   */
  private val nullableListOfMediaAdapter: JsonAdapter<List<TweetResponse.Media>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TweetResponse.Media::class.java),
      emptySet(), "media")

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("TweetResponse.Includes").append(')') }

  override fun fromJson(reader: JsonReader): TweetResponse.Includes {
    var users: List<TweetResponse.User>? = null
    var media: List<TweetResponse.Media>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for users throws here; the missingProperty check below covers the case where
        // the key never appears.
        0 -> users = listOfUserAdapter.fromJson(reader) ?: throw Util.unexpectedNull("users",
            "users", reader)
        // media has no null check, so {"users":[]} yields Includes with an empty user list and
        // null media.
        1 -> media = nullableListOfMediaAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TweetResponse.Includes(
        users = users ?: throw Util.missingProperty("users", "users", reader),
        media = media
    )
  }

  override fun toJson(writer: JsonWriter, value_: TweetResponse.Includes?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("users")
    listOfUserAdapter.toJson(writer, value_.users)
    writer.name("media")
    nullableListOfMediaAdapter.toJson(writer, value_.media)
    writer.endObject()
  }
}
