// Stand-in for the on-device inference kit's result entry (com.taobao.android.alinnkit.entity, not in the tree): the
// native engine fills it; nothing here reads a member.
package com.taobao.android.alinnkit.entity;

public class InferenceResult {
}
