// Stand-in for Minecraft's PoseStack: a stack of poses, each the list of operations applied so far; no matrices.
package com.mojang.blaze3d.vertex;

import com.mojang.math.Quaternion;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

public class PoseStack {
    private final Deque<List<String>> poses = new ArrayDeque<>(List.of(new ArrayList<>()));

    public void m_85837_(double x, double y, double z) { last().add("translate " + x + " " + y + " " + z); }
    public void m_85841_(float x, float y, float z) { last().add("scale " + x + " " + y + " " + z); }
    public void m_85845_(Quaternion q) { last().add("rotate " + q); }
    public void m_85836_() { poses.push(new ArrayList<>(last())); }
    public void m_85849_() { poses.pop(); }
    public List<String> last() { return poses.peek(); }
}
