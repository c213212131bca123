/*
 * Pairs an Author read from the key author with a list of WeMedia read from the key list. Either
 * is null when its key is absent.
 */
package com.syratix.chechengwang.bean.response;

import com.google.gson.annotations.SerializedName;
import com.syratix.chechengwang.bean.Author;
import com.syratix.chechengwang.bean.WeMedia;

import java.util.List;

public class WeMediaOfAuthorResp {

  @SerializedName("list")
  private List<WeMedia> articles;
  private Author author;

  public List<WeMedia> getArticles() {
    return articles;
  }

  public Author getAuthor() {
    return author;
  }
}
