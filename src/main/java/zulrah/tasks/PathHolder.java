package zulrah.tasks;

public class PathHolder
{
	private PathNode root;

	public PathNode getRoot()
	{
		return root;
	}

	public PathHolder(PathNode root)
	{
		this.root = root;
	}
}
