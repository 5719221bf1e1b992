/*
 * Converts TweetResponse objects to and from JSON, handing the "data" list and the "includes"
 * object to adapters taken from the supplied Moshi instance. Reading walks the object's keys once
 * and requires both keys with non-null values, while writing emits both keys in a fixed order.
 */
package me.saket.unfurl.social

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class TweetResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TweetResponse>() {
  /**
   * Option order matters: selectName returns 0 for "data" and 1 for "includes", which the when
   * branches in fromJson rely on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "includes")

  private val listOfDataAdapter: JsonAdapter<List<TweetResponse.Data>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      TweetResponse.Data::class.java), emptySet(), "data")

  private val includesAdapter: JsonAdapter<TweetResponse.Includes> =
      moshi.adapter(TweetResponse.Includes::class.java, emptySet(), "includes")

  public override fun toString(): String {
    return StringBuilder(35).append("GeneratedJsonAdapter(").append("TweetResponse").append(')').toString()
  }

  public override fun fromJson(reader: JsonReader): TweetResponse {
    var data: List<TweetResponse.Data>? = null
    var includes: TweetResponse.Includes? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> data = this.listOfDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
        1 -> includes = this.includesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("includes",
            "includes", reader)
        -1 -> {
          // An unmatched key returns -1, and both its name and value are skipped, so extra fields
          // are ignored.
          reader.skipName()
          reader.skipValue()
        }
      }
    }

    reader.endObject()
    // A key that never appeared leaves its local null and fails here with missingProperty, while
    // an explicit JSON null already failed with unexpectedNull.
    return TweetResponse(data ?: throw Util.missingProperty("data_", "data", reader),
        includes ?: throw Util.missingProperty("includes", "includes", reader))
  }

  public override fun toJson(writer: JsonWriter, value_: TweetResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("data")
    this.listOfDataAdapter.toJson(writer, value_.data)
    writer.name("includes")
    this.includesAdapter.toJson(writer, value_.includes)
    writer.endObject()
  }
}
