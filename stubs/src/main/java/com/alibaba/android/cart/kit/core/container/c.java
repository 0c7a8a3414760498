// Stand-in for the cart kit's list engine (com.alibaba.android.cart.kit.core.container.c): the BaseCartCore whose body
// is a RecyclerView adapter with the page's containers around the cart's rows.
package com.alibaba.android.cart.kit.core.container;

import com.alibaba.android.cart.kit.core.BaseCartCore;
import com.alibaba.android.cart.kit.core.CartConfiguration;
import com.alibaba.android.cart.kit.core.CartCountService;
import com.alibaba.android.cart.kit.core.ICartAdapterView;

public class c extends BaseCartCore<ContainerRecyclerAdapterWrapper, ICartAdapterView<ContainerRecyclerAdapterWrapper>> {

    public c(CartConfiguration configuration) {
        super(configuration);
        register(CartCountService.class, new CartCountService(this));
    }

    @Override
    protected ContainerRecyclerAdapterWrapper createAdapter() {
        ContainerManager manager = new ContainerManager(this);
        if (containerConfig != null) {
            containerConfig.configContainer(manager);
        }
        setContainerManager(manager);
        return new ContainerRecyclerAdapterWrapper(this, manager);
    }
}
