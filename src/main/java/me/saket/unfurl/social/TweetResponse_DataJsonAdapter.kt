/*
 * Converts the Data part of a tweet response to and from TweetResponse.Data. fromJson reads each
 * key once into a local variable and builds Data only after endObject, so it can tell a missing
 * required key from a null one. toJson writes text, created_at and entities in that fixed order.
 */
package me.saket.unfurl.social

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class TweetResponse_DataJsonAdapter(moshi: Moshi) : JsonAdapter<TweetResponse.Data>() {
  /**
   * selectName returns a key's index in this list, so the order must match the 0, 1, 2 branches in
   * fromJson; any other key gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("text", "created_at",
      "entities")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "text")

  private val nullableEntitiesAdapter: JsonAdapter<TweetResponse.Entities?> =
      moshi.adapter(TweetResponse.Entities::class.java, emptySet(), "entities")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("TweetResponse.Data").append(')') }

  override fun fromJson(reader: JsonReader): TweetResponse.Data {
    var text: String? = null
    var created_at: String? = null
    var entities: TweetResponse.Entities? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for text or created_at throws at once, while a missing key is only caught
        // after the loop; if a key repeats, its last value wins.
        0 -> text = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("text", "text", reader)
        1 -> created_at = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("created_at", "created_at", reader)
        2 -> entities = nullableEntitiesAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"text":"a","created_at":"b","extra":1}, extra is skipped and entities stays null, which
    // Data accepts.
    return TweetResponse.Data(
        text = text ?: throw Util.missingProperty("text", "text", reader),
        created_at = created_at ?: throw Util.missingProperty("created_at", "created_at", reader),
        entities = entities
    )
  }

  override fun toJson(writer: JsonWriter, value_: TweetResponse.Data?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.name("created_at")
    stringAdapter.toJson(writer, value_.created_at)
    writer.name("entities")
    nullableEntitiesAdapter.toJson(writer, value_.entities)
    writer.endObject()
  }
}
