package com.dornemex.bos.webapi.entity;

/**
 * STAND-IN for the K3Cloud web API client's reply type: {"Result":{"ResponseStatus":{"IsSuccess":..}}},
 * read with Gson by field name.
 */
public class RepoRet {
    private RepoResult Result;

    public RepoResult getResult() {
        return Result;
    }

    public static class RepoResult {
        private RepoStatus ResponseStatus;

        public RepoStatus getResponseStatus() {
            return ResponseStatus;
        }
    }

    public static class RepoStatus {
        private boolean IsSuccess;

        public boolean isIsSuccess() {
            return IsSuccess;
        }
    }
}
