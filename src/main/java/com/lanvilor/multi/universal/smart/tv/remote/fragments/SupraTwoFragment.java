package com.lanvilor.multi.universal.smart.tv.remote.fragments;

/**
 * Tab "SUPRA-2" of SUPRA_MODELS. Its IR code table is not in the first commit, so no key has a code yet.
 */
public class SupraTwoFragment extends RemotePageFragment {
}
