/*
 * Turns a flat list of components into a forest of context nodes. First it makes one node per
 * component, in list order. Then it attaches each node to its parent's node, or collects it as a
 * root if it has no parent. Parent lookup relies on node equality by wrapped component.
 */
package com.taobao.ugc.component;

import com.taobao.android.trade.component.data.Component;
import com.taobao.android.ugc.component.IComponentContext;
import com.taobao.ugc.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class ComponentTreeBuilder {
    private List<IComponentContext> nodes = new ArrayList<IComponentContext>();
    private List<IComponentContext> roots = new ArrayList<IComponentContext>();

    public List<IComponentContext> generate(List<Component> components, String rootId) {
        if (CollectionUtils.isEmpty(components)) {
            // Null or empty input returns the roots list without building any nodes.
            return roots;
        }

        // 转节点列表
        for (Component component : components) {
            ComponentContextNode node = new ComponentContextNode(component);
            nodes.add(node);
        }

        // 构建树
        int i = 0;
        // i tracks the position, so nodes.get(i) is the node made for this component; the parent
        // must itself be one of the listed components, or indexOf gives -1 and get throws.
        for (Component component : components) {
            if (component.getParent() == null) {
                roots.add(nodes.get(i));
            } else {
                // This node is built only to search by equality: for components A (no parent) and
                // B (parent A), B's probe equals A's node at index 0, and B's node is added as its
                // child.
                ComponentContextNode p = new ComponentContextNode(component.getParent());
                int index = nodes.indexOf(p);
                nodes.get(index).addContext(nodes.get(i));
            }
            i++;
        }

        return roots;
    }

}
