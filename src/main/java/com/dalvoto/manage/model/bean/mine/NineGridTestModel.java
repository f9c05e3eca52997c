package com.dalvoto.manage.model.bean.mine;

import java.io.Serializable;

/**
 * The pictures of one post as a nine-cell grid shows them (declared by the colleague-circle screens).
 */
public class NineGridTestModel implements Serializable {
}
