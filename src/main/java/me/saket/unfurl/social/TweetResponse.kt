/*
 * Models a tweet lookup response as nested immutable data classes: the tweets sit under data, each
 * with its text, creation time and optional link entities, and the authors and media sit under
 * includes. Non-null properties without defaults must be present in the JSON, while nullable ones
 * may be missing or null.
 */
package me.saket.unfurl.social

import com.squareup.moshi.JsonClass

/**
 * A tweet lookup response. Moshi reads and writes it through the adapters beside this file,
 * found by their names (`TweetResponseJsonAdapter`, `TweetResponse_DataJsonAdapter`, ...).
 */
@JsonClass(generateAdapter = true)
data class TweetResponse(
  val data: List<Data>,
  val includes: Includes
) {
  @JsonClass(generateAdapter = true)
  data class Data(
    val text: String,
    val created_at: String,
    val entities: Entities?
  )

  @JsonClass(generateAdapter = true)
  data class Entities(
    val urls: List<TweetUrl>
  )

  @JsonClass(generateAdapter = true)
  data class TweetUrl(
    val url: String,
    val expanded_url: String
  )

  @JsonClass(generateAdapter = true)
  data class Includes(
    val users: List<User>,
    val media: List<Media>?
  )

  @JsonClass(generateAdapter = true)
  data class User(
    val profile_image_url: String,
    val name: String,
    val username: String
  )

  @JsonClass(generateAdapter = true)
  data class Media(
    val type: String,
    val url: String?,
    val preview_image_url: String?,
    val variants: List<MediaVariants>?
  )

  /**
   * A variant may lack bit_rate, but content_type and url are required.
   */
  @JsonClass(generateAdapter = true)
  data class MediaVariants(
    val bit_rate: Long?,
    val content_type: String,
    val url: String
  )
}
