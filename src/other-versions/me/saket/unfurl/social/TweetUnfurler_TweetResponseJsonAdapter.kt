/*
 * Reads and writes a JSON object holding a "data" array and an "includes" object as a
 * TweetUnfurler.TweetResponse. Both nested values go to adapters obtained from Moshi at
 * construction, so Data and Includes parsing happens in their own adapters. fromJson collects the
 * fields into nullable locals while scanning keys in any order, and builds the response only once
 * the object is closed.
 */
package me.saket.unfurl.social

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class TweetUnfurler_TweetResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TweetUnfurler.TweetResponse>() {
  /**
   * selectName returns 0 for "data" and 1 for "includes", which is the numbering the when branches
   * in fromJson rely on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "includes")

  /**
   * The parameterized List<Data> type makes Moshi compose its list adapter with the Data adapter,
   * so each array element passes through that adapter.
   */
  private val listOfDataAdapter: JsonAdapter<List<TweetUnfurler.TweetResponse.Data>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      TweetUnfurler.TweetResponse.Data::class.java), emptySet(), "data")

  private val includesAdapter: JsonAdapter<TweetUnfurler.TweetResponse.Includes> =
      moshi.adapter(TweetUnfurler.TweetResponse.Includes::class.java, emptySet(), "includes")

  public override fun toString(): String =
      buildString(49) {
      append("GeneratedJsonAdapter(").append("TweetUnfurler.TweetResponse").append(')') }

  public override fun fromJson(reader: JsonReader): TweetUnfurler.TweetResponse {
    var data_: List<TweetUnfurler.TweetResponse.Data>? = null
    var includes: TweetUnfurler.TweetResponse.Includes? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here at once, while a repeated key simply overwrites the
        // earlier value.
        0 -> data_ = listOfDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
            "data", reader)
        1 -> includes = includesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("includes",
            "includes", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared fails only here, after the whole object was consumed. For example,
    // {"data":[]} reaches this point and then throws for includes.
    return TweetUnfurler.TweetResponse(
        data = data_ ?: throw Util.missingProperty("data_", "data", reader),
        includes = includes ?: throw Util.missingProperty("includes", "includes", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, `value_`: TweetUnfurler.TweetResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    listOfDataAdapter.toJson(writer, value_.data)
    writer.name("includes")
    includesAdapter.toJson(writer, value_.includes)
    writer.endObject()
  }
}
