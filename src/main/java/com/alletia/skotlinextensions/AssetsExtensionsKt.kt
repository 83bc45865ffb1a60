/*
 * Reads files bundled in the app's assets: it lists file names, loads text as UTF-8, parses that
 * text with Gson, or copies a file out to a public external storage folder. getJsonFromAssets
 * builds on getStringFromAssets, and copyFileFromAssets streams its bytes through the private
 * copyFile helper.
 */
package com.alletia.skotlinextensions

import android.content.Context
import android.content.res.AssetManager
import android.os.Environment
import com.google.gson.Gson
import java.io.BufferedReader
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStream
import java.io.StringWriter
import java.nio.charset.StandardCharsets
import java.util.ArrayList

@Throws(IOException::class)
fun Context.listJsons(): List<String> {
    val jsons: MutableList<String> = ArrayList()

    // Only the assets root is listed, and the test is a substring match, so a name like
    // "a.json.bak" is kept as well.
    assets?.list("")?.let { list ->
        for (element in list) {
            if (element.contains(".json")) {
                jsons.add(element)
            }
        }
    }

    return jsons
}

fun <T : Any> Context.getJsonFromAssets(filename: String, c: Class<T>): T? {
    var obj: T? = null

    val json = getStringFromAssets(filename)

    // An empty string, which is also what a failed read returns, yields null without calling Gson;
    // parse errors are logged and also give null.
    try {
        obj = if (json.isNotEmpty()) Gson().fromJson(json, c) else null
    } catch (e: Exception) {
        elog(e, "AssetsExtensions")
    }

    return obj
}

fun Context.getStringFromAssets(fileName: String): String {
    // Text is read 1024 chars at a time; an IOException is logged and turned into an empty string
    // rather than thrown.
    return try {
        assets.open(fileName).use { stream ->
            val writer = StringWriter()
            val buffer = CharArray(1024)
            val reader = BufferedReader(InputStreamReader(stream, StandardCharsets.UTF_8))
            var n: Int
            while (reader.read(buffer).also { n = it } != -1) {
                writer.write(buffer, 0, n)
            }
            writer.toString()
        }

    } catch (e: IOException) {
        elog(e, "AssetsException")
        ""
    }
}

    fun Context.copyFileFromAssets(fileName: String, assetsPath: String = "", externalRootFolder: String = "Downloads"): File {
    val assetManager: AssetManager = assets

    var file = File(Environment.getExternalStoragePublicDirectory(externalRootFolder), fileName)

    try {
        if(!file.parentFile.exists()) {
            dlog("Creating missing parent for file: $file", "AssetsExtensions")
            file.parentFile.mkdirs()
        } else {
            dlog("Target file: $file", "AssetsExtensions")
        }

        // Any existing file is deleted and recreated so the copy starts from an empty file.
        if(file.exists()) {
            file.delete()
        }

        file.createNewFile()

        // With assetsPath "data" and fileName "a.json" the asset opened is "data/a.json"; an empty
        // assetsPath opens fileName from the assets root.
        val inputStream = assetManager.open(if(assetsPath.isNotEmpty()) "${assetsPath}/$fileName" else fileName)
        dlog("Opened inputStream for file [${fileName}]: $inputStream", "AssetsExtensions")
        val out  = FileOutputStream(file)

        copyFile(inputStream, out)

        inputStream.close()
        out.flush()
        out.close()
    } catch (e: Exception) {
        elog(e, "AssetsExtensions")
        file.delete()
        throw e
    }

    return file
}

@Throws(IOException::class)
private fun copyFile(src: InputStream, dst: OutputStream) {
    val buffer = ByteArray(1024)
    var read: Int
    while (src.read(buffer).also { read = it } != -1) {
        dst.write(buffer, 0, read)
    }
}

/**
 * Returns true as soon as any id is nonzero, since 0 is not a valid Android resource id; calling
 * it with no ids gives false.
 */
fun anyValidResource(vararg ids: Int): Boolean {
    for (i in ids){
        if (i != 0){
            return true
        }
    }
    return false
}
