package me.saket.unfurl.social

import com.squareup.moshi.Moshi
import java.io.File

/** Reads the tweet lookup response in the file named by args[0] and prints it, then its JSON. */
fun main(args: Array<String>) {
  val adapter = Moshi.Builder().build().adapter(TweetResponse::class.java)
  val response = adapter.fromJson(File(args[0]).readText())
  println(response)
  println(adapter.indent("  ").toJson(response))
}
