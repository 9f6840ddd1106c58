package com.valneZa.epaper.data.models.network;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.ElementList;

/**
 * The pageDocs element: repeated pageDoc children. Declared in Java so Kotlin callers may treat the
 * list both as MutableList<PageDoc?> and as a list of non-null docs.
 */
public class PageDocs implements Serializable {
    @ElementList(inline = true, entry = "pageDoc", required = false)
    private List<PageDoc> docs;

    public List<PageDoc> getDocs() {
        return docs;
    }

    public void setDocs(List<PageDoc> docs) {
        this.docs = docs;
    }
}
