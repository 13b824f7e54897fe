/*
 * Serializable base CheckCallBack that rejects every input and gives subclasses an emptiness test
 * backed by StringUtils.
 */
package com.velneria.input;

import com.renvenix.golo3.general.tools.StringUtils;

import java.io.Serializable;

public class BaseCheck implements CheckCallBack, Serializable {
    private static final long serialVersionUID = -1799352173277881484L;

    protected boolean isEmpty(String content) {
        return StringUtils.isEmpty(content);
    }

    @Override
    public boolean isFormatCorrect(String content) {
        // A subclass that does not override this rejects all content.
        return false;
    }
}
