/*
 * Parses and writes User JSON objects that hold three required strings: profile_image_url, name
 * and username. A single String adapter, taken once from Moshi, handles every field. fromJson
 * stores values in locals as it walks the object and checks that each one was seen only after
 * endObject. So a partial object such as {"name":"a","username":"b"} fails for the missing
 * profile_image_url.
 */
package me.saket.unfurl.social

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import me.saket.unfurl.social.TweetResponse.User

class TweetResponse_UserJsonAdapter(moshi: Moshi): JsonAdapter<User>() {
  
  private val options: JsonReader.Options = 
      JsonReader.Options.of("profile_image_url", "name", "username")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "profile_image_url")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("TweetResponse.User").append(')') }

  override fun fromJson(reader: JsonReader): User {
    var profile_image_url: String? = null
    var name: String? = null
    var username: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // An explicit null for any of the three keys throws at once through unexpectedNull, which
      // names the key.
      when (reader.selectName(options)) {
        0 -> profile_image_url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "profile_image_url", "profile_image_url", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        2 -> username = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("username",
            "username", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return User(
        profile_image_url = profile_image_url ?: throw Util.missingProperty("profile_image_url",
            "profile_image_url", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        username = username ?: throw Util.missingProperty("username", "username", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: User?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as in options: profile_image_url, then name, then
    // username.
    writer.beginObject()
    writer.name("profile_image_url")
    stringAdapter.toJson(writer, value_.profile_image_url)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("username")
    stringAdapter.toJson(writer, value_.username)
    writer.endObject()
  }
}
