/*
 * Checks the Moshi adapter for TweetResponse in both directions. It reads a sample response file
 * and writes responses back without null optional keys. It also rejects missing or null required
 * values with messages that name the property and its JSON path. The helpers let inline JSON use
 * single quotes, which read swaps for double quotes before parsing, and tweets wraps the two
 * top-level parts into one object.
 */
package me.saket.unfurl.social

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import java.io.File
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertTrue
import me.saket.unfurl.social.TweetResponse.*

class TweetResponseJsonTest {
  private val adapter = Moshi.Builder().build().adapter(TweetResponse::class.java)

  // Every apostrophe becomes a double quote, so test JSON cannot hold a literal apostrophe, and !!
  // turns a JSON null document into an exception rather than a null response.
  private fun read(json: String) = adapter.fromJson(json.replace('\'', '"'))!!

  private fun tweets(data: String, includes: String) =
    read("{'data': $data, 'includes': $includes}")

  @Test fun `reads the sample response`() {
    // The path is relative, so the test must run with the module directory as its working
    // directory.
    val response = adapter.fromJson(File("src/test/resources/tweet-response.json").readText())
    val expected = TweetResponse(
      data = listOf(
        Data(
          "Unfurling links https://t.co/abc", "2022-05-01T10:00:00.000Z",
          Entities(listOf(TweetUrl("https://t.co/abc", "https://saket.me/unfurl")))
        ),
        Data("A video", "2022-05-02T08:30:00.000Z", entities = null)
      ),
      includes = Includes(
        users = listOf(User("https://pbs.twimg.com/p.jpg", "Saket", "saketme")),
        media = listOf(
          Media(
            "video", url = null, preview_image_url = "https://pbs.twimg.com/v.jpg",
            variants = listOf(
              MediaVariants(832000, "video/mp4", "https://video.twimg.com/v.mp4"),
              MediaVariants(null, "application/x-mpegURL", "https://video.twimg.com/v.m3u8")
            )
          ),
          Media("photo", "https://pbs.twimg.com/m.jpg", null, null)
        )
      )
    )
    assertEquals(expected, response)
  }

  @Test fun `writes a response and leaves out null optional values`() {
    val response = TweetResponse(
      listOf(Data("hi", "2022", Entities(listOf(TweetUrl("u", "e")))), Data("yo", "2023", null)),
      Includes(listOf(User("p", "n", "un")), listOf(Media("video", null, "pv", listOf(MediaVariants(null, "c", "v")))))
    )
    // Keys come out in declaration order, and the second tweet's entities, the media url and the
    // variant bit_rate are left out because they are null.
    val expected = "{'data':[{'text':'hi','created_at':'2022','entities':{'urls':[{'url':'u','expanded_url':'e'}]}}," +
      "{'text':'yo','created_at':'2023'}],'includes':{'users':[{'profile_image_url':'p','name':'n','username':'un'}]," +
      "'media':[{'type':'video','preview_image_url':'pv','variants':[{'content_type':'c','url':'v'}]}]}}"
    assertEquals(expected.replace('\'', '"'), adapter.toJson(response))
    // Reading the written JSON must give back an equal response.
    assertEquals(response, adapter.fromJson(adapter.toJson(response)))
  }

  // Moshi's path has already moved past an array element once it is closed, so only its array is checked.
  @Test fun `a missing required key fails naming the key and where it was`() {
    // When the Kotlin property name differs from the JSON name, both appear, as with 'data_' and
    // 'data'. A key missing at the top level is reported at the root $.
    val cases = mapOf(
      "{'includes': {'users': []}}" to "Required value 'data_' (JSON name 'data') missing at \$",
      "{'data': [{'text': 'a', 'created_at': 'b'}, {'text': 'c'}], 'includes': {'users': []}}" to
        "Required value 'created_at' missing at \$.data[",
      "{'data': [], 'includes': {'users': [], 'media': [{'url': 'u'}]}}" to
        "Required value 'type' missing at \$.includes.media[",
      "{'data': [], 'includes': {'users': [], 'media': [{'type': 'video', 'variants': [{'content_type': 'c'}]}]}}" to
        "Required value 'url' missing at \$.includes.media[0].variants[",
    )
    for ((json, message) in cases) {
      val error = assertFailsWith<JsonDataException> { read(json) }
      // Only the prefix is checked, and the full message is passed as the failure text so that a
      // mismatch shows it.
      assertTrue(error.message!!.startsWith(message), error.message)
    }
  }

  @Test fun `a JSON null for a required key fails at that key`() {
    // A null value fails while the reader is still on its key, so the path includes every array
    // index and the whole message is compared exactly.
    val cases = mapOf(
      "{'data': null, 'includes': {'users': []}}" to "Non-null value 'data_' (JSON name 'data') was null at \$.data",
      "{'data': [], 'includes': {'users': [{'profile_image_url': 'p', 'name': null, 'username': 'u'}]}}" to
        "Non-null value 'name' was null at \$.includes.users[0].name",
      "{'data': [{'text': 't', 'created_at': 'c', 'entities': {'urls': [{'url': 'u', 'expanded_url': null}]}}], " +
        "'includes': {'users': []}}" to
        "Non-null value 'expanded_url' was null at \$.data[0].entities.urls[0].expanded_url",
    )
    for ((json, message) in cases) {
      assertEquals(message, assertFailsWith<JsonDataException> { read(json) }.message)
    }
  }

  @Test fun `optional values read as null whether null or absent`() {
    val response = tweets(
      "[{'text': 't', 'created_at': 'c', 'entities': null}]",
      "{'users': [], 'media': [{'type': 'photo', 'url': null, 'preview_image_url': null, " +
        "'variants': [{'bit_rate': null, 'content_type': 'c', 'url': 'v'}]}]}"
    )
    assertEquals(TweetResponse(listOf(Data("t", "c", null)),
      Includes(emptyList(), listOf(Media("photo", null, null, listOf(MediaVariants(null, "c", "v")))))), response)
    // An explicit null media list reads the same as an absent one.
    assertEquals(Includes(emptyList(), null), tweets("[]", "{'users': [], 'media': null}").includes)
  }

  @Test fun `unknown keys are skipped with their nested values`() {
    // Unknown keys can come before, between or after known ones and hold objects, nested arrays
    // and nulls; each is skipped whole without disturbing the fields that follow.
    val response = tweets(
      "[{'extra': {'urls': [{'url': 'x'}], 'n': [1, [2]]}, 'text': 't', 'created_at': 'c', " +
        "'entities': {'hashtags': [{'tag': 'a'}], 'urls': []}}]",
      "{'users': [{'username': 'u', 'id': {'a': null}, 'name': 'n', 'profile_image_url': 'p'}]}"
    )
    assertEquals(TweetResponse(listOf(Data("t", "c", Entities(emptyList()))),
      Includes(listOf(User("p", "n", "u")), null)), response)
  }
}
