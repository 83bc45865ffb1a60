/*
 * Writes text or bytes into files, copies one file into another, builds view intents that expose a
 * file through a FileProvider content URI, checks the write-external-storage permission, and wraps
 * files as OkHttp multipart form parts. The open helpers go through getOpenFileIntent, which needs
 * a FileProvider whose authority matches the provider argument. The copy helper writes through
 * write(ByteArray).
 */
package com.alletia.skotlinextensions

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStreamWriter
import kotlin.io.readBytes
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Write data into the file
 */
fun File.write(data: String){
    try {
        // FileOutputStream truncates an existing file. OutputStreamWriter encodes with the
        // platform default charset.
        val osr = OutputStreamWriter(FileOutputStream(this))
        osr.write(data)
        osr.close()
    }catch (ex: IOException){
        elog(ex)
    }
}

/**
 * Write bytes into the file
 */
fun File.write(data: ByteArray){
    try {
        // Replaces any existing content rather than appending to it.
        val outputStream = FileOutputStream(this)
        outputStream.write(data)
        outputStream.close()
    }catch (ex: IOException){
        elog(ex)
    }
}

fun File.copy(destinationFile: File){
    tc {
        if (!destinationFile.exists()){
            destinationFile.createNewFile()
        }
        // The whole source file is read into memory before the destination is overwritten.
        destinationFile.write(this.readBytes())
    }
}

/**
 * Open with an explicit file type
 */
fun Context.openFile(file: File, type: String){
    startActivity(getOpenFileIntent(file,type))
}

/**
 * Open using implicit file type
 */
fun Context.openFile(file: File){
    startActivity(getOpenFileIntent(file))
}

/**
 * Open pdf
 */
fun Context.openPdf(file: File){
    openFile(file,"application/pdf")
}

/**
 * Open with an explicit file type
 */
fun Context.getOpenFileIntent(file: File, type: String, provider: String = "$packageName.provider"): Intent{
    // FileProvider throws IllegalArgumentException when the file lies outside the paths configured
    // for this authority.
    val uri = FileProvider.getUriForFile(this, provider, file)
    val intent = Intent(Intent.ACTION_VIEW)
    intent.setDataAndType(uri,type)
    // Lets the receiving app read the content URI without holding storage permission itself.
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    return intent
}

fun Context.getOpenFileIntent(file: File): Intent{
    val intent = Intent(Intent.ACTION_VIEW)
    // No MIME type is set, so the receiving side has to work it out from the content URI.
    intent.setData(getUriForFile(file))
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    return intent
}

fun Context.getUriForFile(file: File, provider: String = "$packageName.provider"): Uri{
    return FileProvider.getUriForFile(this,provider,file)
}

fun Context.hasWriteExternalPermission(): Boolean =
    ContextCompat.checkSelfPermission(
        this,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    ) == PackageManager.PERMISSION_GRANTED

/**
 * Generate correspondent part from a file
 */
fun File.toPart(context: Context, paramName : String? = null): MultipartBody.Part{
    // Take file type
    val type = context.contentResolver.getType(Uri.parse(this.absolutePath))
    // Create request body
    val requestBody = this.asRequestBody((type ?: "Unknown").toMediaTypeOrNull())
    // Create form data
    return MultipartBody.Part.createFormData(paramName ?: this.name, this.name, requestBody)
}

/**
 * Generate a list of parts from a list of files
 */
fun List<File>.toParts(context: Context): List<MultipartBody.Part>{
    // Each file becomes a part named after its file name, in list order. An empty list gives an
    // empty list.
    val formFiles = mutableListOf<MultipartBody.Part>()
    forEach {
        formFiles.add(it.toPart(context))
    }
    return formFiles
}
