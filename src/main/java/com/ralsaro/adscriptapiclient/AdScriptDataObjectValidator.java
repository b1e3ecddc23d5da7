/*
 * Rejects an event data object whose assetId or type is absent or empty. The assetId check runs
 * first, so an object missing both fields is reported as "Missing assetId".
 */
package com.ralsaro.adscriptapiclient;

public final class AdScriptDataObjectValidator {

    private AdScriptDataObject dataObject;

    private static final String MSG_MISSING_ASSET_ID = "Missing assetId";
    private static final String MSG_MISSING_TYPE = "Missing type";

    /**
     * Keeps the object in a field between the two checks, so one instance should not validate two
     * objects at the same time.
     */
    public void validate(AdScriptDataObject data) throws AdScriptException {
        this.dataObject = data;

        this.checkAssetIdNotEmpty();
        this.checkTypeNotEmpty();

    }

    private void checkAssetIdNotEmpty() throws AdScriptException {
        if (this.dataObject.getString(AdScriptDataObject.FIELD_assetId).equals("")) {
            throw new AdScriptException(MSG_MISSING_ASSET_ID);
        }

    }

    private void checkTypeNotEmpty() throws AdScriptException {
        if (this.dataObject.getString(AdScriptDataObject.FIELD_type).equals("")) {
            throw new AdScriptException(MSG_MISSING_TYPE);
        }
    }

}
