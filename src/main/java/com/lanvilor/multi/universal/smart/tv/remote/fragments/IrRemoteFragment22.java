package com.lanvilor.multi.universal.smart.tv.remote.fragments;

/**
 * Tab "EMRSON GENERIC" of Emerson_Models. Its IR code table is not in the first commit, so no key has a code yet.
 */
public class IrRemoteFragment22 extends RemotePageFragment {
}
