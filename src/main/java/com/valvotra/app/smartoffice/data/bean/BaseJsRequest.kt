/*
 * An empty, open, serializable class that Moshi codegen handles.
 */
package com.valvotra.app.smartoffice.data.bean

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
open class BaseJsRequest : Serializable
