/*
 * Minimal Moshi-mapped shape of the config template response: a record of params, each pairing a
 * category with an optional boolean. Every field is nullable, so missing keys arrive as null.
 */
package co.velrevel.client.repository.config.template

import co.velrevel.client.models.rest.BaseResponse
import com.squareup.moshi.Json

data class SimplifiedConfigTemplateModel(
    @Json(name = "record")
    val record: Record?
) : BaseResponse() {
    data class Record(
        @Json(name = "params")
        val params: List<Param>?
    ) {
        data class Param(
            @Json(name = "category")
            val category: String?,
            @Json(name = "booleanValue")
            val booleanValue: Boolean?
        )
    }
}
