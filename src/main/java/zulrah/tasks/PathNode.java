package zulrah.tasks;

import java.util.ArrayList;
import java.util.List;

public class PathNode
{
	private final PathData data;
	private final List<PathNode> children = new ArrayList<>();
	private final PathNode parent;

	public PathData getData()
	{
		return data;
	}

	public PathNode(PathData data, PathNode parent)
	{
		this.data = data;
		this.parent = parent;
	}

	public PathNode addChild(PathData pathData)
	{
		PathNode child = new PathNode(pathData, this);
		children.add(child);
		return child;
	}

	public List<PathNode> getChildren()
	{
		return children;
	}

	public PathNode getParent()
	{
		return parent;
	}
}
