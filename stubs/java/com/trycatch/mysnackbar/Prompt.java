package com.trycatch.mysnackbar;

/**
 * Replacement for the TSnackbar library's Prompt (no registry serves the library): the kind of a
 * snackbar message.
 */
public enum Prompt {
    SUCCESS,
    ERROR,
    WARNING
}
