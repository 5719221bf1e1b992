/*
 * Converts a JSON object with a required "users" array into TweetUnfurler.TweetResponse.Includes
 * and back. The array is handled by a Moshi list adapter that hands each element to the User
 * adapter, so the user field rules apply per element. Unknown keys are skipped on read.
 */
package me.saket.unfurl.social

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class TweetUnfurler_TweetResponse_IncludesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TweetUnfurler.TweetResponse.Includes>() {
  private val options: JsonReader.Options = JsonReader.Options.of("users")

  /**
   * Resolved once in the constructor and reused for every read and write of the users array.
   */
  private val listOfUserAdapter: JsonAdapter<List<TweetUnfurler.TweetResponse.User>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      TweetUnfurler.TweetResponse.User::class.java), emptySet(), "users")

  public override fun toString(): String =
      buildString(58) {
      append("GeneratedJsonAdapter(").append("TweetUnfurler.TweetResponse.Includes").append(')') }

  public override fun fromJson(reader: JsonReader): TweetUnfurler.TweetResponse.Includes {
    var users: List<TweetUnfurler.TweetResponse.User>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An empty array is accepted and gives an empty list. Only an explicit null here or an
        // absent key fails.
        0 -> users = listOfUserAdapter.fromJson(reader) ?: throw Util.unexpectedNull("users",
            "users", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reached after endObject, so {} fails here with a missing "users" property rather than inside
    // the loop.
    return TweetUnfurler.TweetResponse.Includes(
        users = users ?: throw Util.missingProperty("users", "users", reader)
    )
  }

  /**
   * Writes only the users key, so any keys skipped on read are dropped on a round trip.
   */
  public override fun toJson(writer: JsonWriter, `value_`: TweetUnfurler.TweetResponse.Includes?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("users")
    listOfUserAdapter.toJson(writer, value_.users)
    writer.endObject()
  }
}
