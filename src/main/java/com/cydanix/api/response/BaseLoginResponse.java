/*
 * Login reply that can report errors in two shapes: one error/error_description pair, or a list of
 * LoginError objects. getErrors and hasErrors combine both shapes, and hasTooManyRequestsError
 * checks the inherited status code.
 */
package com.cydanix.api.response;

import com.google.gson.annotations.SerializedName;
import com.cydanix.api.model.LoginError;
import com.cydanix.api.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class BaseLoginResponse extends BaseResponse {

  private String mError;

  @SerializedName("error_description")
  private String mErrorDescription;

  private String mTitle;

  @SerializedName("success_description")
  private String mSuccessDescription;

  private List<LoginError> mErrors;

  public String getTitle() {
    return mTitle;
  }

  public List<LoginError> getErrors() {
    List<LoginError> errors = mErrors == null ? new ArrayList<LoginError>() : mErrors;

    // The single pair counts if either field is non-empty. For example, only error_description
    // "Bad password" adds one LoginError whose error part is whatever mError holds.
    if (hasSingleError()) {
      errors.add(new LoginError(mError, mErrorDescription));
    }

    return errors;
  }

  public boolean hasErrors() {
    // An empty but non-null list alone does not count as an error.
    boolean hasErrorList = mErrors != null && !mErrors.isEmpty();

    return hasSingleError() || hasErrorList;
  }

  private boolean hasSingleError() {
    return !StringUtils.isEmpty(mError) || !StringUtils.isEmpty(mErrorDescription);
  }

  public boolean hasTooManyRequestsError() {
    // 429 is the HTTP Too Many Requests status.
    return getStatusCode() == 429;
  }

  public String getSuccessDescription() {
    return mSuccessDescription;
  }

  public void setErrors(List<LoginError> errors) {
    mErrors = errors;
  }
}
