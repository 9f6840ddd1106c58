/*
 * Describes one edition document from XML attributes: its type, id, URL, publication date and
 * update timestamp, all held as nullable strings.
 */
package com.valneZa.epaper.data.models.network

import org.simpleframework.xml.Attribute

data class EditionDoc @JvmOverloads constructor(

        @field:Attribute(name = "docType", required = false) @param:Attribute(name = "docType", required = false)
        var docType: String?,

        @field:Attribute(name = "editionDocId", required = false) @param:Attribute(name = "editionDocId", required = false)
        var editionDocId: String?,

        @field:Attribute(name = "editionDocUrl", required = false) @param:Attribute(name = "editionDocUrl", required = false)
        var editionDocUrl: String?,

        @field:Attribute(name = "publicationDate", required = false) @param:Attribute(name = "publicationDate", required = false)
        var publicationDate: String?,

        @field:Attribute(name = "updateTS", required = false) @param:Attribute(name = "updateTS", required = false)
        var updateTS: String?
)
