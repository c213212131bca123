/*
 * Wraps the JSON key koubei as a list of WordOfMouthHeadResp.KoubeiBean, reusing that nested type
 * rather than defining its own.
 */
package com.syratix.chechengwang.bean.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WordOfMouthResp {

    @SerializedName("koubei")
    private List<WordOfMouthHeadResp.KoubeiBean> koubeiBeens;

    public List<WordOfMouthHeadResp.KoubeiBean> getKoubeiBeens() {
        return koubeiBeens;
    }
}
